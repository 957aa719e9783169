-- Sample data for the center database.
insert into b_entrust (id, insertTime, enSys, enSysBM, enedUserGH, enedUserName, enUserGH, enUserName, enBeginTime, enEndTime, depCodes)
  values ('WT1', date '2026-01-01', '综合办公', '00010', '000004', '张三', '000005', '李四', date '2026-01-02', date '2026-01-10', '10001');
insert into b_entrust (id, insertTime, enSys, enSysBM, enedUserGH, enedUserName, enUserGH, enUserName, enBeginTime, enEndTime, depCodes)
  values ('WT2', date '2026-01-01', '综合办公', '00010', '000006', '王五', '000004', '张三', date '2026-02-01', date '2026-02-10', '10002');
insert into b_zsk_favtype (id, favtypename, usergh) values ('FT1', '常用', '000004');
insert into b_zsk_favtype (id, favtypename, usergh) values ('FT2', '工作', '000004');
insert into b_zsk_favtype (id, favtypename, usergh) values ('FT3', '其他', '000005');
